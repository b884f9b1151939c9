package com.alsavia.pscguidance.Model;

public class MyInsti_Banner {
}
