/*
 * Holds a result list of envelopes as a public field plus an equivalent getter and setter.
 */
package com.branetix.ar.bean;

import java.util.List;

public class AreaEnvelope extends EnvelopeEntity {

    /**
     * Here Envelope resolves to EnvelopeEntity's inherited nested type, which shadows this
     * package's top-level Envelope class.
     */
    public List<Envelope> result;

    public List<Envelope> getResult() {
        return result;
    }

    public void setResult(List<Envelope> result) {
        this.result = result;
    }
}
