/*
 * Checks that DeveloperKey's shared instance hands out three distinct keys on three calls and the
 * first key again on the fourth, from whatever position it starts at.
 */
package com.jalmerel.android.configuration.youtube;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DeveloperKeyTest {

    @Test
    public void eachCallTakesTheNextKeyThenTheFirstAgain() {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < 4; i++) keys.add(DeveloperKey.getInstance().getDeveloperKey());
        assertEquals(3, new HashSet<>(keys.subList(0, 3)).size());
        assertEquals(keys.get(0), keys.get(3));
    }
}
