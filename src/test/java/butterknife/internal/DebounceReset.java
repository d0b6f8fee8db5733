package butterknife.internal;

/**
 * ButterKnife keeps DebouncingOnClickListener's 'enabled' flag static and re-enables it only from a
 * task posted to the main looper; Robolectric drops that task at the end of a test, so a click left
 * un-idled would swallow every later click. Tests call reset() before they start.
 */
public final class DebounceReset {
    private DebounceReset() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
