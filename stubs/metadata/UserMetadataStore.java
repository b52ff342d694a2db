// Stand-in for Crashlytics' UserMetadata under a readable name.
package metadata;

public class UserMetadataStore {
}
