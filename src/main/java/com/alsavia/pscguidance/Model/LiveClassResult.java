package com.alsavia.pscguidance.Model;

public class LiveClassResult {
}
