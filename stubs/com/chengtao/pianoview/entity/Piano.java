// Replacement for PianoView's Piano entity: the key types and the voices of a group's white keys.
package com.chengtao.pianoview.entity;

public class Piano {
    public enum PianoKeyType { BLACK, WHITE }

    public enum PianoVoice { DO, RE, MI, FA, SO, LA, SI }
}
