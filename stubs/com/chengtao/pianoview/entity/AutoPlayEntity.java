// Replacement for PianoView's AutoPlayEntity: one key of an auto-played tune and the pause after it (ms).
package com.chengtao.pianoview.entity;

public class AutoPlayEntity {
    public final Piano.PianoKeyType type;
    public final int group, position;
    public final long breakMs;

    public AutoPlayEntity(Piano.PianoKeyType type, int group, int position, long breakMs) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.breakMs = breakMs;
    }
}
