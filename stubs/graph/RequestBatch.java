// Stand-in for the Facebook SDK's CollectionMapper.Collection (the parameters a share request fills), under the invented name the app uses.
package graph;

public interface RequestBatch {
}
