/*
 * Adds no fields or methods to DXReply, so it carries only what DXReply itself holds.
 */
package cn.ellator.cec.core.access.member.dx;

public class AuthCodeReply extends DXReply {

}
