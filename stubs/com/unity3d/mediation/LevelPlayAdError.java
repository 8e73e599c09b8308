// Stand-in for the ad SDK, which no registry here serves: only the members this app calls.
package com.unity3d.mediation;

public class LevelPlayAdError {}
