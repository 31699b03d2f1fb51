// Stand-in web server: the endpoints of the app's search area (see WebServer).
package standin;

final class Search {
    static void routes() {
    }
}
