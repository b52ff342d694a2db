/*
 * Converts positions between map coordinates and latitude/longitude using a table of reference
 * points, plus a degree-minute-second parser and planar distance helpers. Each of
 * interpolateLatLon and interpolateXY ranks the reference points by distance from the query. It
 * then runs interpolatePairLatLon or interpolatePairXY on several pairs of near points, and blends
 * the pair estimates with inverse-square weights. Both pair methods share projectedCache, which
 * the first of them to run fills from points. The fields points, count and lonScale must be set
 * before any interpolation. Results come back through one-element arrays.
 */
package app.geo;

/**
 * Referans noktaları üzerinden harita koordinatları ile enlem/boylam arasında konum enterpolasyonu üretir.
 */
public final class GeoInterpolator {
    public double baseValue;
    /**
     * Multiplies every longitude-side value (points[i][3], originY in the lat/lon methods,
     * longitude arguments) before planar distances are taken, so the two axes can be weighted
     * differently.
     */
    public double lonScale;
    /**
     * Number of rows of points in use; every per-call scratch array is sized from it, and with
     * fewer than 2 the interpolators return sentinel values instead of a result.
     */
    public int count;
    /**
     * Two projected values per reference point: slot 0 from ShowAgainListener.mercatorY of column
     * 2, slot 1 from column 3 times degreesToRadians times 6378137. It is filled lazily while
     * projectedCache[0][0] is 0.0 and is not rebuilt otherwise, so points must be final before the
     * first pair call.
     */
    public double[][] projectedCache;
    /**
     * Reference rows: columns 0 and 1 are map x and y, column 2 is compared with originX and
     * column 3 with originY in the lat/lon-side code.
     */
    public double[][] points;
    /**
     * Parses three whitespace-separated numbers as degrees, minutes and seconds into decimal
     * degrees; a token count other than 3 gives 0.0, and any parse failure, including null input,
     * gives -1.0.
     */
    public static double parseDms(String dmsValue) {

        try {
            String[] array = dmsValue.trim().split("\\s+");
            if (array.length != 3) {
                return 0.0;
            }

            if (array[0].length() != 0 && array[1].length() != 0 && array[2].length() != 0) {
                double degree = Double.parseDouble(array[0]);
                // A degree outside 0..180 is returned as-is without adding minutes or seconds.
                if (degree > 180.0 || degree < 0.0) {
                    return degree;
                }

                // Minutes are converted to degrees here, so a raw minute value of 60 or more (or
                // negative) fails the check and only the degree part is returned.
                double minute = Double.parseDouble(array[1]) / 60.0;
                if (minute >= 1.0 || minute < 0.0) {
                    return degree;
                }

                double second = Double.parseDouble(array[2]) / 3600.0;
                // The 0.0167-degree limit lets raw seconds up to about 60.1 through; anything
                // larger or negative returns the degree part alone.
                if (second > 0.0167 || second < 0.0) {
                    return degree;
                }

                // Even when each part passes, minutes plus seconds may not exceed a full degree.
                if (minute + second > 1.0) {
                    return degree;
                }

                // Example: "41 30 36" gives 41 + 30/60 + 36/3600 = 41.51.
                degree = degree + minute + second;
                return degree;
            }

            return 0.0;
        } catch (Throwable ignored) {
            // Catching Throwable turns a non-numeric token or a null input into -1.0 rather than
            // an exception.
            return -1.0;
        }


    }

    /**
     * Plain Euclidean distance in whatever units the inputs share; for example, (0,0) to (3,4)
     * gives 5.
     */
    public static double planarDistance(double x1, double y1, double x2, double y2) {
        double xDelta = Math.abs(x1 - x2);
        double xSquare = Math.pow(xDelta, 2.0);
        double yDelta = Math.abs(y1 - y2);
        double ySquare = Math.pow(yDelta, 2.0);
        return Math.sqrt(xSquare + ySquare);
    }

    // Yaklasik metre cinsinden mesafe dondurur.
    public final double distanceMeters(double latitude, double longitude, double originLatitude, double originLongitude) {
        // Longitudes are scaled by lonScale first, then the distance in degree units is turned
        // into metres at 111300 per degree; for example, 0.01 degree of latitude difference gives
        // 1113 m.
        double projectedDistance = planarDistance(longitude * lonScale, latitude, originLongitude * lonScale, originLatitude);
        return projectedDistance * 111300.0;
    }

    // Enlem/boylamdan en yakin referans noktalarina gore harita koordinati enterpole eder.
    public final void interpolateLatLon(double originX, double originY, double[] targetX, double[] targetY) {
        // Ranks every reference point by distance to the query in (lonScale-scaled column 3,
        // column 2) space. It blends the pairs (n0,n1), (n0,n2), and then (n1,n2), (n3,n4) and so
        // on. Each pair estimate comes from interpolatePairLatLon and is weighted by 1/(sum of the
        // pair's two distances) squared.
        int nearestPointIndex = 0;
        int[] nearestPointIndices = new int[count];
        double[] nearestDistances = new double[count];
        double[] pointDistances = new double[count];
        double[] pairWeights = new double[count];
        // Six extra slots leave room for the two fixed pair estimates plus up to five more from
        // the capped pair loop.
        double[] pairCoordinatesX = new double[6 + count];
        double[] pairCoordinatesY = new double[6 + count];
        double previousDistance;
        previousDistance = -1.0;
        // Outputs stay -1.0 when count is below 2; only the count == 2 and count > 2 branches
        // overwrite them.
        targetX[0] = -1.0;
        targetY[0] = -1.0;
        if (count < 2) {
            return;
        }
        if (count > 2) {
            for (int indexX = 0; indexX < count; indexX++) {
                pointDistances[indexX] = planarDistance(originY * lonScale, originX, points[indexX][3] * lonScale, points[indexX][2]);
            }

            previousDistance = 0.0;
            // Selection by repeated scan: each pass picks the smallest distance strictly above the
            // previous one and below 100. Points at an equal distance are therefore skipped. Once
            // no such distance remains, the slot gets 100 and repeats the last index found.
            for (int order = 0; order < count; order++) {
                double minDist = 100.0;
                for (int i = 0; i < count; i++) {
                    double d = pointDistances[i];
                    if (d < minDist && d > previousDistance) {
                        minDist = d;
                        nearestPointIndex = i;
                    }
                }

                nearestDistances[order] = minDist;
                nearestPointIndices[order] = nearestPointIndex;
                previousDistance = minDist;
            }

            double[] targetX2 = new double[1];
            double[] targetY2 = new double[1];

            // The first two estimates both anchor on the nearest point, pairing it with the second
            // and the third nearest.
            interpolatePairLatLon(originX, originY, nearestPointIndices[0], nearestPointIndices[1], targetX2, targetY2);
            pairCoordinatesX[0] = targetX2[0];
            pairCoordinatesY[0] = targetY2[0];

            interpolatePairLatLon(originX, originY, nearestPointIndices[0], nearestPointIndices[2], targetX2, targetY2);
            pairCoordinatesX[1] = targetX2[0];
            pairCoordinatesY[1] = targetY2[0];

            // Example: distances 1, 2 and 3 give raw weights 1/9 and 1/16, and the later pair
            // (n1,n2) gets 1/25; all are divided by their sum further down.
            pairWeights[0] = Math.pow(1.0 / (nearestDistances[0] + nearestDistances[1]), 2.0);
            pairWeights[1] = Math.pow(1.0 / (nearestDistances[0] + nearestDistances[2]), 2.0);

            double totalWeight = pairWeights[0] + pairWeights[1];
            // Caps how far down the ranking the extra pairs reach; count = 5 gives 4, so pairIndex
            // takes 1 and 3 and pairs (n1,n2) and (n3,n4) fill slots 2 and 3.
            int maxPairs = count - 1;
            if (maxPairs > 10) {
                maxPairs = 10;
            }

            int pairOffset = 2;
            // pairIndex + 1 never exceeds maxPairs, which is at most count - 1, so the indices
            // stay inside nearestPointIndices.
            for (int pairIndex = 1; pairIndex < maxPairs; pairIndex += 2) {
                targetX2[0] = pairCoordinatesX[pairOffset];
                targetY2[0] = pairCoordinatesY[pairOffset];
                interpolatePairLatLon(originX, originY, nearestPointIndices[pairIndex], nearestPointIndices[pairIndex + 1], targetX2, targetY2);
                pairCoordinatesX[pairOffset] = targetX2[0];
                pairCoordinatesY[pairOffset] = targetY2[0];
                pairWeights[pairOffset] = Math.pow(1.0 / (nearestDistances[pairIndex] + nearestDistances[pairIndex + 1]), 2.0);
                totalWeight += pairWeights[pairOffset];
                pairOffset++;
            }

            // Weights are normalised only now, after every pair's raw weight has been added into
            // totalWeight.
            pairWeights[0] /= totalWeight;
            pairWeights[1] /= totalWeight;
            targetY[0] = pairCoordinatesY[0] * pairWeights[0] + pairCoordinatesY[1] * pairWeights[1];
            targetX[0] = pairCoordinatesX[0] * pairWeights[0] + pairCoordinatesX[1] * pairWeights[1];

            pairOffset = 2;
            for (int pairI = 1; pairI < maxPairs; pairI += 2) {
                pairWeights[pairOffset] /= totalWeight;
                targetY[0] += pairCoordinatesY[pairOffset] * pairWeights[pairOffset];
                targetX[0] += pairCoordinatesX[pairOffset] * pairWeights[pairOffset];
                pairOffset++;
            }
        }

        // With exactly two points the branch above is skipped, so previousDistance is still -1.0
        // and the 2.0E9 start lets any distance qualify in the first pass.
        if (count == 2) {
            for (int orderI = 0; orderI < 2; orderI++) {
                double bestDist = 2.0E9;
                for (int pointI = 0; pointI < count; pointI++) {
                    double d = planarDistance(originY * lonScale, originX, points[pointI][3] * lonScale, points[pointI][2]);
                    if (d < bestDist && d > previousDistance) {
                        bestDist = d;
                        nearestPointIndex = pointI;
                    }
                }

                nearestDistances[orderI] = bestDist;
                nearestPointIndices[orderI] = nearestPointIndex;
                previousDistance = bestDist;
            }

            int pairA = nearestPointIndices[0];
            int pairB = nearestPointIndices[1];

            double[] targetXP = new double[1];
            double[] targetYP = new double[1];

            // With two points the result is the single pair estimate, with no weighting.
            interpolatePairLatLon(originX, originY, pairA, pairB, targetXP, targetYP);
            targetX[0] = targetXP[0];
            targetY[0] = targetYP[0];
        }
    }

    // Harita koordinatindan en yakin referans noktalarina gore enlem/boylam enterpole eder.
    public final void interpolateXY(double originX, double originY, double[] targetX, double[] targetY) {
        // Same ranking and pair blending as interpolateLatLon, but distances are measured on map
        // columns 0 and 1 without lonScale, and each pair estimate comes from interpolatePairXY.
        // The outputs therefore carry latitude in targetX and longitude in targetY.
        int[] nearestPointIndices = new int[count];
        double[] nearestDistances = new double[count];
        double[] pointDistances = new double[count];
        double[] pairWeights = new double[count];
        double[] pairCoordinatesX = new double[count + 6];
        double[] pairCoordinatesY = new double[count + 6];
        // The outputs start at 0.0 here, unlike interpolateLatLon; only count below 2 gives -1.0.
        targetX[0] = 0.0;
        targetY[0] = 0.0;
        double previousDistance;
        int nearestPointIndex = 0;
        double totalWeight;
        previousDistance = -1.0;
        if (count < 2) {
            targetX[0] = -1.0;
            targetY[0] = -1.0;
            return;
        }

        if (count > 2) {
            for (int pointI = 0; pointI < count; pointI++) {
                pointDistances[pointI] = planarDistance(originX, originY, points[pointI][0], points[pointI][1]);
            }

            previousDistance = 0.0;
            for (int order = 0; order < count; order++) {
                // The 100 cutoff now applies in map units, so only reference points closer than
                // 100 map units rank as real neighbours.
                double minimumDistance = 100.0;
                for (int k = 0; k < count; k++) {
                    double d = pointDistances[k];
                    if (d < minimumDistance && d > previousDistance) {
                        minimumDistance = d;
                        nearestPointIndex = k;
                    }
                }

                nearestDistances[order] = minimumDistance;
                nearestPointIndices[order] = nearestPointIndex;
                previousDistance = minimumDistance;
            }

            double[] projectedX1 = new double[1];
            double[] projectedY1 = new double[1];

            // Pair layout and weights mirror interpolateLatLon: (n0,n1), (n0,n2), then consecutive
            // pairs from n1 up to the cap of 10.
            interpolatePairXY(originX, originY, nearestPointIndices[0], nearestPointIndices[1], projectedX1, projectedY1);
            pairCoordinatesX[0] = projectedX1[0];
            pairCoordinatesY[0] = projectedY1[0];

            interpolatePairXY(originX, originY, nearestPointIndices[0], nearestPointIndices[2], projectedX1, projectedY1);
            pairCoordinatesX[1] = projectedX1[0];
            pairCoordinatesY[1] = projectedY1[0];
            pairWeights[0] = Math.pow(1.0 / (nearestDistances[0] + nearestDistances[1]), 2.0);
            pairWeights[1] = Math.pow(1.0 / (nearestDistances[0] + nearestDistances[2]), 2.0);
            totalWeight = pairWeights[0] + pairWeights[1];

            int pairCount = count - 1;
            if (pairCount > 10) {
                pairCount = 10;
            }

            int pairOffset = 2;
            for (int pairI = 1; pairI < pairCount; pairI += 2) {
                projectedX1[0] = pairCoordinatesX[pairOffset];
                projectedY1[0] = pairCoordinatesY[pairOffset];
                interpolatePairXY(originX, originY, nearestPointIndices[pairI], nearestPointIndices[pairI + 1], projectedX1, projectedY1);
                pairCoordinatesX[pairOffset] = projectedX1[0];
                pairCoordinatesY[pairOffset] = projectedY1[0];
                pairWeights[pairOffset] = Math.pow(1.0 / (nearestDistances[pairI] + nearestDistances[pairI + 1]), 2.0);
                totalWeight += pairWeights[pairOffset];
                pairOffset++;
            }

            pairWeights[0] /= totalWeight;
            pairWeights[1] /= totalWeight;
            targetX[0] = pairCoordinatesX[0] * pairWeights[0] + pairCoordinatesX[1] * pairWeights[1];
            targetY[0] = pairCoordinatesY[0] * pairWeights[0] + pairCoordinatesY[1] * pairWeights[1];

            pairOffset = 2;
            for (int pairI = 1; pairI < pairCount; pairI += 2) {
                pairWeights[pairOffset] /= totalWeight;
                targetX[0] += pairCoordinatesX[pairOffset] * pairWeights[pairOffset];
                targetY[0] += pairCoordinatesY[pairOffset] * pairWeights[pairOffset];
                pairOffset++;
            }
        }

        // The two-point case ranks both points by map distance and returns their single pair
        // estimate.
        if (count == 2) {
            for (int i = 0; i < 2; i++) {
                double minimumDistance = 2.0E9;
                for (int pointI = 0; pointI < count; pointI++) {
                    double d = planarDistance(originX, originY, points[pointI][0], points[pointI][1]);
                    if (d < minimumDistance && d > previousDistance) {
                        minimumDistance = d;
                        nearestPointIndex = pointI;
                    }
                }

                nearestDistances[i] = minimumDistance;
                nearestPointIndices[i] = nearestPointIndex;
                previousDistance = minimumDistance;
            }

            int pairA = nearestPointIndices[0];
            int pairB = nearestPointIndices[1];

            double[] projectedX2 = new double[1];
            double[] projectedY2 = new double[1];

            interpolatePairXY(originX, originY, pairA, pairB, projectedX2, projectedY2);
            targetX[0] = projectedX2[0];
            targetY[0] = projectedY2[0];
        }
    }

    // Verilen enlem/boylama en yakin iki referans noktasinin indislerini bulur.
    public final void findTwoNearest(int[] nearest, int[] second, double originX, double originY) {
        // Writes the indices of the closest and second-closest reference points into nearest[0]
        // and second[0], using (lonScale-scaled column 3, column 2) distances; with fewer than 2
        // points both become 0.
        int nearestIndex = 0;
        double[] distances = new double[count];
        nearest[0] = -1;
        second[0] = 0;
        for (int i = 0; i < count; i++) {
            // Squared distances are enough because only their order is used.
            double xSquare = Math.pow((originY - points[i][3]) * lonScale, 2.0);
            double ySquare = Math.pow(originX - points[i][2], 2.0);
            distances[i] = xSquare + ySquare;
        }

        if (count >= 2) {
            double previousDistance = -1.0;
            for (int i = 0; i < 2; i++) {
                double minimumDistance = 2.0E9;
                for (int pointI = 0; pointI < count; pointI++) {
                    double d = distances[pointI];
                    // The >= test plus the exclusion of nearest[0] lets the second pick tie with
                    // the first at an equal distance without returning the same index; nearest[0]
                    // is -1 during the first pass, so nothing is excluded then.
                    if (d < minimumDistance && d >= previousDistance && pointI != nearest[0]) {
                        minimumDistance = d;
                        nearestIndex = pointI;
                    }
                }

                if (i == 0) {
                    nearest[0] = nearestIndex;
                } else {
                    second[0] = nearestIndex;
                }

                previousDistance = minimumDistance;
            }
        } else {
            nearest[0] = 0;
            second[0] = 0;
        }
    }

    // Iki referans noktasinin belirledigi benzerlik donusumuyle enlem/boylami harita koordinatina cevirir.
    public final void interpolatePairLatLon(double originX, double originY, int startIndex, int endIndex, double[] targetX, double[] targetY) {
        // Fits a similarity transform (rotation plus uniform scale) to the two reference points.
        // The transform maps the start-to-end vector in projected lat/lon space onto the
        // start-to-end vector in map space, and is then applied to the query's offset from start.
        double startX = points[startIndex][0];
        double startY = points[startIndex][1];
        double endX = points[endIndex][0];
        double endY = points[endIndex][1];
        double projectedOriginX = ShowAgainListener.mercatorY(originX);
        double projectedOriginY = ShowAgainListener.degreesToRadians * originY * 6378137.0;
        // Lazy fill shared with interpolatePairXY; it runs again whenever the first point's
        // projected value happens to be exactly 0.0.
        if (projectedCache[0][0] == 0.0) {
            for (int i = 0; i < count; i++) {
                projectedCache[i][0] = ShowAgainListener.mercatorY(points[i][2]);
                projectedCache[i][1] = points[i][3] * ShowAgainListener.degreesToRadians * 6378137.0;
            }
        }

        double startCacheX = projectedCache[startIndex][0];
        double startCacheY = projectedCache[startIndex][1];
        double endCacheX = projectedCache[endIndex][0];
        double endCacheY = projectedCache[endIndex][1];
        // Both vectors are taken from the start point in projected space: the pair vector to the
        // end point and the origin vector to the query.
        double pairDeltaYCache = endCacheY * 1.0 - startCacheY;
        double pairDeltaX = endCacheX - startCacheX;
        double originDeltaX = projectedOriginY * 1.0 - startCacheY;
        double originDeltaY = projectedOriginX - startCacheX;
        double targetXSquare = Math.pow(originDeltaX, 2.0);
        double targetYSquare = Math.pow(originDeltaY, 2.0);
        double originDistance = Math.sqrt(targetXSquare + targetYSquare);
        targetXSquare = Math.pow(pairDeltaYCache, 2.0);
        targetYSquare = Math.pow(pairDeltaX, 2.0);
        double pairDistance = Math.sqrt(targetXSquare + targetYSquare);
        double denominator = pairDistance * originDistance;
        // Dividing by both lengths makes crossProduct and dotProduct the sine and cosine of the
        // angle between the two vectors, and distanceRatio their length ratio. A query on the
        // start point gives 0/0 and NaN results.
        double crossProduct = (pairDeltaYCache * originDeltaY - originDeltaX * pairDeltaX) / denominator;
        double dotProduct = (pairDeltaX * originDeltaY + pairDeltaYCache * originDeltaX) / denominator;
        double distanceRatio = originDistance / pairDistance;
        double pairDeltaProjectedX = endX - startX;
        double pairDeltaProjectedY = endY - startY;
        // Rotates the map-space pair vector by that angle, scales it and adds startX; the "+
        // startX - startX" terms cancel. Example: a query exactly at the end point gives cosine 1,
        // sine 0 and ratio 1, so the result is endX, endY.
        double projectedX = (pairDeltaProjectedX * dotProduct - pairDeltaProjectedY * crossProduct + startX - startX) * distanceRatio + startX;
        double projectedY = (pairDeltaProjectedX * crossProduct + pairDeltaProjectedY * dotProduct + startY - startY) * distanceRatio + startY;
        targetX[0] = projectedX;
        targetY[0] = projectedY;
    }

    // Iki referans noktasinin belirledigi benzerlik donusumuyle harita koordinatini enlem/boylama cevirir;
    // enlem ters Mercator iterasyonuyla bulunur.
    public final void interpolatePairXY(double originX, double originY, int startIndex, int endIndex, double[] targetX, double[] targetY) {
        // Reverse of interpolatePairLatLon. The angle and length ratio are measured in map space,
        // the projected pair vector from projectedCache is rotated and scaled, and the projected
        // result is turned back into degrees.
        double startX = points[startIndex][0];
        double startY = points[startIndex][1];
        double endX = points[endIndex][0];
        double endY = points[endIndex][1];
        if (projectedCache[0][0] == 0.0) {
            for (int i = 0; i < count; i++) {
                projectedCache[i][0] = ShowAgainListener.mercatorY(points[i][2]);
                projectedCache[i][1] = points[i][3] * ShowAgainListener.degreesToRadians * 6378137.0;
            }
        }

        double startCacheX = projectedCache[startIndex][0];
        double startCacheY = projectedCache[startIndex][1];
        double endCacheX = projectedCache[endIndex][0];
        double endCacheY = projectedCache[endIndex][1];
        // Despite their names, these hold the start and end points' cached slot-1 values, whose
        // difference becomes cacheDeltaY below.
        double pairDeltaYCache = startCacheY * 1.0;
        double pairDeltaXCache = endCacheY * 1.0;
        double pairDeltaProjectedX = endX - startX;
        double pairDeltaProjectedY = endY - startY;
        double originDeltaX = originX - startX;
        double originDeltaY = originY - startY;

        double targetXSquare = Math.pow(originDeltaX, 2.0);
        double targetYSquare = Math.pow(originDeltaY, 2.0);
        double originDistance = Math.sqrt(targetXSquare + targetYSquare);
        targetXSquare = Math.pow(pairDeltaProjectedX, 2.0);
        targetYSquare = Math.pow(pairDeltaProjectedY, 2.0);
        double pairDistance = Math.sqrt(targetXSquare + targetYSquare);
        double denominator = pairDistance * originDistance;
        // Same normalised sine and cosine as in the forward method, now between the map-space pair
        // vector and the query's map offset.
        double crossProduct = (pairDeltaProjectedX * originDeltaY - originDeltaX * pairDeltaProjectedY) / denominator;
        double dotProduct = (pairDeltaProjectedY * originDeltaY + pairDeltaProjectedX * originDeltaX) / denominator;
        double distanceRatio = originDistance / pairDistance;
        double cacheDeltaY = pairDeltaXCache - pairDeltaYCache;
        double cacheDeltaX = endCacheX - startCacheX;
        // The projected slot-1 value lands in targetY and the slot-0 value in targetX; both are
        // converted to degrees after the loop.
        double projectedY = (cacheDeltaY * dotProduct - cacheDeltaX * crossProduct + pairDeltaYCache - pairDeltaYCache) * distanceRatio + pairDeltaYCache;
        targetY[0] = projectedY;
        double projectedX = (cacheDeltaX * dotProduct + cacheDeltaY * crossProduct + startCacheX - startCacheX) * distanceRatio + startCacheX;
        targetX[0] = projectedX;
        targetY[0] /= 1.0;
        int projectionMode = ShowAgainListener.projectionMode;
        // Starting latitude in radians from halfPi minus 2 * atan(exp(-x / 6378137)), refined by
        // the loop below.
        double inverseRadius = -targetX[0] / 6378137.0;
        double exponential = Math.exp(inverseRadius);
        double inverseLatitudeBase = Math.atan(exponential) * 2.0;
        double latitudeCandidate = ShowAgainListener.halfPi - inverseLatitudeBase;
        double lastCorrection = 1.0;

        // Fixed-point refinement: each pass recomputes the latitude with the eccentricity factor
        // evaluated at the current estimate. It stops once a step moves it by at most 1e-9 or
        // after 15 passes.
        for (int iteration = 0; Math.abs(lastCorrection) > 1.0E-9 && iteration < 15; iteration++) {
            double curvatureTerm = ShowAgainListener.eccentricity * Math.sin(latitudeCandidate);
            double powerTerm = Math.pow((1.0 - curvatureTerm) / (1.0 + curvatureTerm), ShowAgainListener.eccentricityExponent);
            double inverseLatitude = Math.atan(exponential * powerTerm) * 2.0;
            lastCorrection = ShowAgainListener.halfPi - inverseLatitude - latitudeCandidate;
            latitudeCandidate += lastCorrection;
        }

        targetX[0] = latitudeCandidate * ShowAgainListener.radiansToDegrees;
        // Undoes the longitude scaling used to fill projectedCache slot 1, giving degrees.
        targetY[0] = targetY[0] * ShowAgainListener.radiansToDegrees / 6378137.0;
    }

}
