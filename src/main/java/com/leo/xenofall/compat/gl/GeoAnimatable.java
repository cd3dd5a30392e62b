/*
 * Adds no members to IAnimatable; it only names that type here.
 */
package com.leo.xenofall.compat.gl;

import software.bernie.geckolib3.core.IAnimatable;

public interface GeoAnimatable extends IAnimatable {}
