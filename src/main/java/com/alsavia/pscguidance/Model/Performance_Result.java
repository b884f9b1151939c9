package com.alsavia.pscguidance.Model;

import java.io.Serializable;

public class Performance_Result implements Serializable {
}
