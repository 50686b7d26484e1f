/*
 * Adds the parsed envelope list to the reply code and message inherited from EnvelopeEntity; the
 * list stays null until something assigns it.
 */
package com.branetix.ar.bean;

import java.util.List;

/**
 * Reply of NearArinfo: {retCode, retMsg, result: [Envelope]}, the envelopes around a point.
 */
public class NearEnvelope extends EnvelopeEntity {

    public List<Envelope> result;

    /**
     * Returns the field itself rather than a copy, so callers share and can change the list the
     * reply holds.
     */
    public List<Envelope> getResult() {
        return result;
    }
}
