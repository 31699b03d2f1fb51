// Stand-in web server: the endpoints of the app's movie area (see WebServer).
package standin;

final class Movie {
    static void routes() {
    }
}
