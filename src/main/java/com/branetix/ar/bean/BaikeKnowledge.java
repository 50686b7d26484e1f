/*
 * Wraps a result list whose Knowledge is KnowledgeEntity's nested type, the same one KnowledgePoi
 * carries.
 */
package com.branetix.ar.bean;

import java.util.List;

public class BaikeKnowledge extends KnowledgeEntity {

    public List<Knowledge> result;
}
