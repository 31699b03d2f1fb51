// Stand-in web server: the endpoints of the app's tools area (see WebServer).
package standin;

final class Tools {
    static void routes() {
    }
}
