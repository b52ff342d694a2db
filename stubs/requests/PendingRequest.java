// Stand-in for an ongoing library request kept by the merged helper; holds nothing.
package requests;

public class PendingRequest {
}
