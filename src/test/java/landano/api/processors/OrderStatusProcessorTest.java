/*
 * Feeds OrderStatusProcessor two hand-written JSON bodies that share the same two stages and
 * checks the parsed OrderStatus: one order under way without an error, and one whose error ends
 * it.
 */
package landano.api.processors;

import org.junit.Test;

import landano.api.model.OrderStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order status as the backend sends it: an order under way and one that failed at a stage. */
public class OrderStatusProcessorTest {

    /**
     * The first stage has no progress or remaining_min, the second has 0.5 and 7, so both an
     * absent and a present optional field are parsed.
     */
    private static final String STAGES = "\"stages\": [{\"title\": \"Order received\", \"description\": \"a\"},"
            + " {\"title\": \"Preparing\", \"description\": \"b\", \"progress\": 0.5, \"remaining_min\": 7}]";

    @Test
    public void anOrderUnderWayHasNoErrorAndFallsBackToItsInternalId() {
        OrderStatus status = new OrderStatusProcessor().process("{\"internal_order_id\": 77,"
                + " \"finished\": false, \"current_stage\": 1, \"error\": {\"is_error\": false}, " + STAGES + "}");

        // With no order_id in the body, availableOrderId gives internal_order_id, 77.
        assertEquals(77, status.availableOrderId());
        assertFalse(status.hasError());
        assertFalse(status.isTerminal());
        // The body has no remaining time or place in line, which read as 0 and null.
        assertEquals(0, status.remainingSeconds());
        assertNull(status.positionInLine());
        // current_stage 1 indexes the stages list from 0, so it picks the second stage.
        assertEquals("Preparing", status.stages().get(status.stage()).title());
        assertNull(status.stages().get(0).progress());
        assertEquals(Integer.valueOf(7), status.stages().get(1).remainingMinutes());
    }

    @Test
    public void aFailedOrderEndsAtTheStageOfItsError() {
        OrderStatus status = new OrderStatusProcessor().process("{\"order_id\": 101, \"internal_order_id\": 77,"
                + " \"finished\": false, \"current_stage\": 1, \"error\": {\"is_error\": true, \"title\": \"Declined\","
                + " \"description\": \"The card was declined\", \"stage\": 1}, " + STAGES + "}");

        // order_id 101 is present, so it is given instead of 77.
        assertEquals(101, status.availableOrderId());
        assertTrue(status.hasError());
        // finished is false, yet the error makes the status terminal.
        assertTrue(status.isTerminal());
        assertEquals(1, status.error().stage());
        assertEquals("Declined", status.error().title());
    }
}
