// Stand-in web server: the endpoints of the app's music area (see WebServer).
package standin;

final class Music {
    static void routes() {
    }
}
