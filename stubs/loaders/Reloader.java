// Stand-in for an SDK helper that reloads its content under a readable name.
package loaders;

public interface Reloader {
    void reload();
}
