/*
 * Holds the full generic type BaseApiResponse<MapPackageIdResponse> in its superclass signature,
 * where reflection can recover it for MapPackageIdFetcher's parsing.
 */
package dalvenor.kamap.rejestracja;

import dalvenor.kamap.api.model.BaseApiResponse;
import dalvenor.kamap.api.model.MapPackageIdResponse;

class PackageIdResponseType extends J6.a_2<BaseApiResponse<MapPackageIdResponse>> {
    public PackageIdResponseType() {
        super();
    }
}
