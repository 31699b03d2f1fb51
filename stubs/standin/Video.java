// Stand-in web server: the endpoints of the app's video area (see WebServer).
package standin;

final class Video {
    static void routes() {
    }
}
