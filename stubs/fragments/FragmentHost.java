// Stand-in for AndroidX FragmentHostCallback, under the invented name the app uses (activity.D = the host's registry).
package fragments;

public class FragmentHost {
    public Host activity;

    public static class Host {
        public Object D;
    }
}
