/*
 * Hands a bundled add-on file to another app. The start button copies it from the app's assets to
 * internal storage, then into a cache folder, and opens it through a content URI. Before each
 * attempt prepareCacheDir empties that folder, so each press copies again. A failed copy deletes
 * its partial file and skips the launch. A second button opens a web link, and back returns to
 * FragmentLayoutAct.
 */
package com.garsario.mod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.ironsource.mediationsdk.IronSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Objects;

public class FragmentLayoutActi extends AppCompatActivity {
    private Button startButton;
    private Button siteButton;

    /**
     * Copies the whole source, from offset 0, into destFile. FileOutputStream truncates any
     * existing destination first. Both streams are closed, also when the copy fails.
     */
    public void copyFile(File sourceFile, File destFile)
            throws IOException {
        try (FileOutputStream destination = new FileOutputStream(destFile);
             FileInputStream source = new FileInputStream(sourceFile)) {
            FileChannel destinationChannel = destination.getChannel();
            FileChannel sourceChannel = source.getChannel();
            sourceChannel.transferTo(0, sourceChannel.size(), destinationChannel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.acti);

        // Initialize all buttons first
        startButton = findViewById(R.id.ButtonCon);
        siteButton = findViewById(R.id.ButtonCon2);

        startButton.setOnClickListener(view -> {

            // Folder under the app cache that prepareCacheDir empties or creates on each press.
            final File cacheModsDir = new File(getCacheDir(), "modmcpe");
            prepareCacheDir(cacheModsDir);
            // post runs the copy later on the main thread, after this click returns, so the copy
            // itself still runs on the UI thread.
            new Handler().post(() -> {
                // After prepareCacheDir the folder is empty, so this file is normally absent and
                // the copy branch runs.
                File destFile = new File(cacheModsDir + "/modmcpe.mcaddon");
                if (!destFile.exists()) {
                    // Staging copy in internal storage, named after the asset it is filled from.
                    File file = new File(getFilesDir(), "modmcpe.mcaddon");
                    try {
                        // getName() gives just the file name, which is also the name of the asset
                        // opened.
                        InputStream in = getAssets().open(file.getName());
                        // Private mode truncates a copy left from an earlier press, which
                        // prepareCacheDir keeps when the system has cleared the cache folder.
                        OutputStream out = openFileOutput(file.getName(), MODE_PRIVATE);
                        copyStream(in, out);
                        in.close();
                        out.flush();
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A partial copy must not be handed on below.
                        file.delete();
                    }
                    // Same path as before. The second hop copies the internal file into the cache
                    // folder.
                    destFile = new File(cacheModsDir + "/" + file.getName());
                    try {
                        // If the asset copy failed, the internal file was deleted, so this throws
                        // and the delete below leaves no cache copy.
                        copyFile(file, destFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        destFile.delete();
                    }
                }
                // Copy errors are only printed. A failed copy is deleted, so this check keeps it
                // from launching anything.
                if (destFile.exists()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The authority is the package name plus ".provider". getUriForFile throws if
                    // no provider with that authority covers the cache path.
                    Uri uri = FileProvider.getUriForFile(this, getPackageName()+".provider", destFile);
                    // The read grant lets the receiving app open the content URI without file
                    // access of its own.
                    intent.setDataAndType(uri, "application/mcaddon")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        // With no app for this type, startActivity throws and the toast appears
                        // instead.
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "You need to have Minecraft installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });

        siteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link with any app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
            }
        });

        onBack();
    }

    /**
     * Empties the folder and removes the internal staging copy when the folder exists, or creates
     * the folder when it is absent. Only plain files and empty subfolders are removed, since
     * File.delete does not remove a folder with content.
     */
    private void prepareCacheDir(File cacheModsDir) {
        if (cacheModsDir.exists()) {
            // list() returns null on an I/O error, which requireNonNull turns into an exception.
            if (Objects.requireNonNull(cacheModsDir.list()).length > 0) {
                String[] files = cacheModsDir.list();
                for (int i = 0; i < files.length; i++) {
                    new File(cacheModsDir, files[i]).delete();
                }
            }
            File filesModsFile = new File(getFilesDir(), "modmcpe.mcaddon");
            if (filesModsFile.exists()) {
                filesModsFile.delete();
            }
        } else {
            cacheModsDir.mkdirs();
        }
    }

    /**
     * Back opens FragmentLayoutAct as a new screen with all its steps undone, and closes this one.
     */
    public void onBack() {
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                startActivity(new Intent(FragmentLayoutActi.this, FragmentLayoutAct.class));
                finish();
            }
        });
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here, because the
     * caller does that.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
