package com.dorvanor.simple.host;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

/** Robolectric's MediaPlayer decodes nothing and takes only an address it is told about: an address plays for as long
 *  as the audio served there lasts, as its header says (none when it cannot be read, as a phone's player fails). */
final class HostAudio {
    private HostAudio() {
    }

    static ShadowMediaPlayer.MediaInfo info(DataSource source) {
        try {
            AudioFileFormat f = AudioSystem.getAudioFileFormat(new URL(ReflectionHelpers.<String>getField(source, "dataSource")));
            return new ShadowMediaPlayer.MediaInfo((int) (f.getFrameLength() * 1000L / f.getFormat().getFrameRate()), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
