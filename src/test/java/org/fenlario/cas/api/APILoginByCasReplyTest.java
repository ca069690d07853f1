/*
 * Checks the sample reply from __example__: its session UUID has 32 characters and differs from
 * the account UUID, and its expiry is a fixed millisecond time rather than one taken from the
 * clock.
 */
package org.fenlario.cas.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.fenlario.header.identity.SessionInventory;
import org.junit.Test;

public class APILoginByCasReplyTest {
    @Test
    public void exampleHoldsASessionWithFixedExpiry() {
        SessionInventory inventory = APILoginByCasReply.__example__().getInventory();
        assertEquals(32, inventory.getUuid().length());
        assertNotEquals(inventory.getUuid(), inventory.getAccountUuid());
        assertEquals(1510669257141L, inventory.getExpiredDate().getTime());
    }
}
