// Stand-in for Datatransport's SchedulerConfig.Flag, under the invented name the app uses.
package scheduling;

public enum Flag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
