// Stand-in for Fabric's HttpRequestFactory / Custom Tabs default parameters under a readable name.
package params;

public class ParamsBuilder {
}
