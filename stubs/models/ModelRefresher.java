// Stand-in for an SDK helper that refreshes its model under a readable name.
package models;

public interface ModelRefresher {
    void refresh();
}
