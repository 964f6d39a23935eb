/*
 * Empty superclass whose only role is to make subclasses Serializable.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
