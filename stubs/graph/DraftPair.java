// Stand-in for the Facebook SDK's CollectionMapper.OnMapperCompleteListener, under the invented name the app uses.
package graph;

public interface DraftPair {
}
