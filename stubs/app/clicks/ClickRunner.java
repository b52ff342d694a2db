// Stand-in for a Kotlin function object, renamed: invoke() does nothing here.
package app.clicks;

public class ClickRunner {
    public void invoke() {
    }
}
