// Stand-in web server: the endpoints of the app's picture area (see WebServer).
package standin;

final class Picture {
    static void routes() {
    }
}
