package com.dorvanor.simple.host;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Filter;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTransportControls;
import org.robolectric.util.ReflectionHelpers;

/** What a controller's transport controls send reaches the session of its token, as the system passes it on: through
 *  the session's callback stub, so the session's callback runs it on its handler. The commands the app sends. */
@Implements(MediaController.TransportControls.class)
public class HostTransportControls extends ShadowTransportControls {
    @Filter
    @Override
    protected void play() {
        super.play();
        send(MediaSession.CallbackStub::onPlay);
    }

    @Filter
    @Override
    protected void pause() {
        super.pause();
        send(MediaSession.CallbackStub::onPause);
    }

    @Filter
    @Override
    protected void skipToNext() {
        super.skipToNext();
        send(MediaSession.CallbackStub::onNext);
    }

    @Filter
    @Override
    protected void skipToPrevious() {
        super.skipToPrevious();
        send(MediaSession.CallbackStub::onPrevious);
    }

    @Filter
    @Override
    protected void seekTo(long pos) {
        super.seekTo(pos);
        send((session, packageName, pid, uid) -> session.onSeekTo(packageName, pid, uid, pos));
    }

    private void send(Command command) {
        MediaController controller = ReflectionHelpers.getField(realTransportControls, "this$0");
        MediaSession session = HostMediaSession.of(controller.getSessionToken());
        if (session != null) {
            command.send(ReflectionHelpers.getField(session, "mCbStub"), RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), Process.myUid());
        }
    }

    private interface Command {
        void send(MediaSession.CallbackStub session, String packageName, int pid, int uid);
    }
}
