// Stand-in web server: the endpoints of the app's hidden sections (see WebServer).
package standin;

final class Hidden {
    static void routes() {
    }
}
