// Stand-in for the Facebook SDK's ShareVideoContent (the uploaded kind), under the invented name the app uses.
package content;

public class SocialMenuItem extends ShareContentBase {
}
