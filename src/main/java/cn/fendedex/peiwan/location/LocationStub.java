/*
 * Empty class with no fields or methods, only its default constructor.
 */
package cn.fendedex.peiwan.location;

public class LocationStub {
}
