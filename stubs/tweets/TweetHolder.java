// Stand-in for the Twitter SDK's Tweet under a readable name: id and author.
package tweets;

public class TweetHolder {
    public long id;
    public Author author;

    public static class Author {
        public String displayName;
        public String handle;
    }
}
