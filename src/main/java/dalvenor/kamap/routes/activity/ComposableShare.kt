package dalvenor.kamap.routes.activity

import app.route.ui.RouteUtils

// Content of the route computer: the screen of RouteUtils over the activity's view model, composed
// with the composer of setContent; going back finishes the activity.
fun ComposableShare(activity: RouteComputerActivity) {
    RouteUtils.routeComputerScreen(activity.viewModel, Y0.e_2(12, activity), e.b_2.current, 8)
}
