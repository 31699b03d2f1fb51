// Stand-in web server: the endpoints of the app's shell area (see WebServer).
package standin;

final class Shell {
    static void routes() {
    }
}
