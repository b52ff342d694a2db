// Stand-in for kotlinx.coroutines' Waiter under a readable name.
package app.jobs;

public interface Waiter {
}
