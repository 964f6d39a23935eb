package com.torrifen.app.backend.models;

import java.io.Serializable;

/**
 * The lottery offered by the startup info; it travels to the gamble screen as JSON.
 */
public class LotteryResult implements Serializable {
}
