// Stand-in web server: the endpoints of the app's video area (see WebServer).
package standin;

import java.nio.ByteBuffer;

final class Video {
    static void routes() {
        // 影视解析 interface: a player page for the link in url, naming the video it plays
        WebServer.add("jx.video.example", r -> {
            String video = r.url("media.example/video/" + Integer.toHexString(r.q("url").hashCode()) + ".mp4");
            return WebServer.html("<html><head><title>解析 " + r.q("url") + "</title></head><body><video src=\"" + video
                    + "\" controls autoplay></video><script>var url = \"" + video + "\";</script></body></html>");
        });
        WebServer.add("media.example/video", r -> new WebServer.Reply(200, "video/mp4", mp4()));
    }

    /** An MP4 of one second with no tracks: the ftyp box and a moov box holding only mvhd. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(136);
        b.putInt(20).put("ftypisom".getBytes()).putInt(0x200).put("isom".getBytes());
        b.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);
        b.put(new byte[24]).putInt(1);
        return b.array();
    }
}
