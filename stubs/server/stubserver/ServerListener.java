/*
 * Part of the replacement server (see StubServer), which stands in for the app's servers that no
 * registry here serves: the surefire listener that starts it once per test JVM, before any test
 * and outside any Robolectric sandbox.
 */
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        StubServer.ensureStarted();
    }
}
