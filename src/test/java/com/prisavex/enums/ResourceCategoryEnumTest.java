/*
 * Checks that hot desk, dedicated desk and private cabin map to the categories of the same name.
 */
package com.prisavex.enums;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ResourceCategoryEnumTest {

    @Test
    void mapsEachSubSpaceTypeToItsCategoryAndNullToMiscellaneous() {
        assertThat(ResourceCategoryEnum.getResourceBySubSpaceType(SubSpaceTypeEnum.HOT_DESK)).isEqualTo(ResourceCategoryEnum.HOT_DESK);
        assertThat(ResourceCategoryEnum.getResourceBySubSpaceType(SubSpaceTypeEnum.DEDICATED_DESK))
                .isEqualTo(ResourceCategoryEnum.DEDICATED_DESK);
        assertThat(ResourceCategoryEnum.getResourceBySubSpaceType(SubSpaceTypeEnum.PRIVATE_CABIN))
                .isEqualTo(ResourceCategoryEnum.PRIVATE_CABIN);
        // Null must not throw and falls back to the MISCELLANEOUS category.
        assertThat(ResourceCategoryEnum.getResourceBySubSpaceType(null)).isEqualTo(ResourceCategoryEnum.MISCELLANEOUS);
    }
}
