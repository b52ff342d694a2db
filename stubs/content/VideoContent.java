// Stand-in for the Facebook SDK's ShareVideoContent, under the invented name the app uses.
package content;

public class VideoContent extends ShareContentBase {
    public ShareVideo video;
}
