// Stand-in for the Facebook SDK's ShareOpenGraphContent.Builder, under the invented name the app uses.
package sharemodel;

public class ShareOpenGraphBuilder {
    public String previewPropertyName;
    public ShareOpenGraphAction action;
}
