/*
 * Declares a model class with no fields or methods.
 */
package com.alsavia.pscguidance.Model;

public class Capsule_Model
{
}
