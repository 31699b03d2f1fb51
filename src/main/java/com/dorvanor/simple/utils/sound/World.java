package com.dorvanor.simple.utils.sound;

public class World {
    private static float dbCount = 40;

    /**
     * 平滑分贝值：每次向新读数移动差值的三成
     */
    public static float setDbCount(float db) {
        dbCount += (db - dbCount) * 0.3f;
        return dbCount;
    }
}
