// Stand-in for kotlinx.coroutines' ProducerScope marker under a readable name.
package app.channels;

public interface PermissionChecker {
}
