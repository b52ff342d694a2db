package dalvenor.kamap.api.model

import D6.b_2

// Response data class: هماهنگ با JSON
data class MapPackageIdResponse(
    @b_2("package_id")
    val packageId: Int?
)
